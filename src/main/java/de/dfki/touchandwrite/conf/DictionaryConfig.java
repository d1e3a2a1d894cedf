package de.dfki.touchandwrite.conf;

import java.util.Locale;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This class defines dictionary to load and gives you methods to acccess them later on
 * 
 */
public class DictionaryConfig
{

    /**
     * the language of the dictionary
     */
    private Locale locale;

    /**
     * the word dictionary
     */
    private String dictionary;

    /**
     * the dictionary with the linguistic definitions
     */
    private String linguistic;

    /**
     * the path to the wordlist
     */
    private String wordlist;

    /**
     * Constructor that allows you to directly create an instance
     * 
     * @param locale
     *            the language
     * @param dictionary
     *            your dictionary
     * @param linguistic
     *            the linguistic definitions
     */
    public DictionaryConfig(Locale locale, String dictionary, String linguistic)
    {
        // The constructor never sets the word list path, so it stays null until setWordlist is
        // called.
        this.locale = locale;
        this.dictionary = dictionary;
        this.linguistic = linguistic;
    }

    /**
     * Empty constructor needed so JAXB can create the object before filling it through the
     * setters.
     */
    public DictionaryConfig()
    {

    }

    /**
     * The locale is written as its ISO 639-2 three-letter language code by LocaleAdapter, so any
     * country or variant part is lost on a round trip.
     */
    @XmlJavaTypeAdapter(LocaleAdapter.class)
    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }

    @XmlElement
    public String getDictionary()
    {
        return dictionary;
    }

    public void setDictionary(String dictionary)
    {
        this.dictionary = dictionary;
    }

    @XmlElement
    public String getWordlist()
    {
        return wordlist;
    }

    public void setWordlist(String wordlist)
    {
        this.wordlist = wordlist;
    }

    @XmlElement
    public String getLinguistic()
    {
        return linguistic;
    }

    public void setLinguistic(String linguistic)
    {
        this.linguistic = linguistic;
    }

    @Override
    public String toString()
    {
        // Null fields are left out entirely, so an empty config prints as "DictionaryConfig []".
        StringBuilder builder = new StringBuilder();
        builder.append("DictionaryConfig [");
        if (this.dictionary != null)
        {
            builder.append("dictionary=");
            builder.append(this.dictionary);
            // Each present field before the locale ends with ", ", so a config without a locale
            // ends in ", ]".
            builder.append(", ");
        }
        if (this.linguistic != null)
        {
            builder.append("linguistic=");
            builder.append(this.linguistic);
            builder.append(", ");
        }
        if (this.wordlist != null)
        {
            builder.append("wordlist=");
            builder.append(this.wordlist);
            builder.append(", ");
        }
        if (this.locale != null)
        {
            builder.append("locale=");
            builder.append(this.locale);
        }

        builder.append("]");
        return builder.toString();
    }

}
