/*
 * Pairs one character of an idiom with its pinyin syllable; IdiomActivity builds one per character
 * for its pinyin row, and selection state comes from SelBean.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class WordBean extends SelBean {
    private String pinyin;
    private String words;

    public WordBean(String pinyin, String words) {
        this.pinyin = pinyin;
        this.words = words;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public String getWords() {
        return this.words;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
