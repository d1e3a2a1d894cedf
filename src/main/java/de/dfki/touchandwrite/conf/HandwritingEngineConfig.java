/*
 * Groups handwriting-recognition options mapped to XML: two flags, a candidate list size and a
 * list of dictionary settings. Each is stored exactly as set, so a zero or negative size is not
 * rejected.
 */
package de.dfki.touchandwrite.conf;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class HandwritingEngineConfig
{

    private boolean disableMultipleLines;

    private boolean orientationCorrection;

    private int wordCandidateListSize;

    private List<DictionaryConfig> dict;

    @XmlElement
    public boolean isDisableMultipleLines()
    {
        return disableMultipleLines;
    }

    @XmlElement
    public boolean isOrientationCorrection()
    {
        return orientationCorrection;
    }

    public void setOrientationCorrection(boolean orientationCorrection)
    {
        this.orientationCorrection = orientationCorrection;
    }

    public void setDisableMultipleLines(boolean disableMultipleLines)
    {
        this.disableMultipleLines = disableMultipleLines;
    }

    @XmlElement
    public int getWordCandidateListSize()
    {
        return wordCandidateListSize;
    }

    public void setWordCandidateListSize(int wordCandidateListSize)
    {
        this.wordCandidateListSize = wordCandidateListSize;
    }

    /**
     * The same list reference is returned and stored, so later changes by a caller are seen here.
     * It stays null until set, and each entry is written as a repeated dict element.
     */
    @XmlElement
    public List<DictionaryConfig> getDict()
    {
        return dict;
    }

    public void setDict(List<DictionaryConfig> dictionary)
    {
        this.dict = dictionary;
    }

}
