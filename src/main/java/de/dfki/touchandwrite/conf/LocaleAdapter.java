package de.dfki.touchandwrite.conf;

import java.util.Locale;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The written form is the three-letter language code, which unmarshal maps back to the matching
 * two-letter language locale.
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
        for (String language : Locale.getISOLanguages())
        {
            Locale locale = new Locale(language);
            if (locale.getISO3Language().equals(v))
            {
                return locale;
            }
        }
        return new Locale(v);
    }
}
