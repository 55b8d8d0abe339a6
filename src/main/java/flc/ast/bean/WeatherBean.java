/*
 * Holds one weather icon reference for a selectable list; selection state comes from SelBean, and
 * @Keep keeps the class through code shrinking.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class WeatherBean extends SelBean {
    private Integer weatherIcon;

    public WeatherBean(Integer weatherIcon) {
        this.weatherIcon = weatherIcon;
    }

    public Integer getWeatherIcon() {
        return this.weatherIcon;
    }

    public void setWeatherIcon(Integer weatherIcon) {
        this.weatherIcon = weatherIcon;
    }
}
