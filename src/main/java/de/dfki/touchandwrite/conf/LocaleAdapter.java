package de.dfki.touchandwrite.conf;

import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The written form is the three-letter language code, while unmarshal passes the string straight
 * to the Locale constructor.
 */
class LocaleAdapter extends XmlAdapter<String, Locale>
{
    @Override
    public String marshal(Locale v) throws Exception
    {
        // Throws if v is null.
        return v.getISO3Language();
    }

    @Override
    public Locale unmarshal(String v) throws Exception
    {
        return new Locale(v);
    }
}
