package com.valtaza.idiom.lib.model.bean;

/**
 * One idiom: the word, its pinyin as space-separated syllables (one per character), what it
 * means, an example sentence and where it comes from.
 */
public class Idiom {
    private int id;
    private String word;
    private String pinyin;
    private String explanation;
    private String example;
    private String derivation;

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getExample() {
        return example;
    }

    public String getDerivation() {
        return derivation;
    }
}
