/*
 * Holds one text colour choice as an icon reference and a colour string; the selection state comes
 * from SelBean, and @Keep stops code shrinking from removing or renaming the class.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class TextColorBean extends SelBean {
    private Integer textColorIcon;
    private String textColor;

    public TextColorBean(Integer textColorIcon, String textColor) {
        this.textColorIcon = textColorIcon;
        this.textColor = textColor;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public Integer getTextColorIcon() {
        return this.textColorIcon;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextColorIcon(Integer textColorIcon) {
        this.textColorIcon = textColorIcon;
    }
}
