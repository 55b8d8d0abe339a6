/*
 * Gson-mapped model of the saved diary that DiaryDataManager reads and writes as JSON: each
 * DiaryBean is one month group holding its entries. The setters store values without checks, so
 * any field may be null after parsing. getDataBeanList hands back the very list held here, so
 * changes to it change the group. Only entries define equality; groups compare by identity.
 */
package flc.ast.bean;

import java.util.List;
import java.util.Objects;

/**
 * One month of diary entries: the month's heading (e.g. "二〇二四年五月"), its year ("2024"), its
 * date ("2024-05") and its entries.
 */
public class DiaryBean {
    private String yearMonthChinese;
    private String year;
    private String date;
    /**
     * Left null when the JSON has no list; no empty default is made.
     */
    private List<DataBean> dataBeanList;

    public String getYearMonthChinese() {
        return yearMonthChinese;
    }

    public void setYearMonthChinese(String yearMonthChinese) {
        this.yearMonthChinese = yearMonthChinese;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * One diary entry: when it was written, its weather icon (a drawable id), picture path, text
     * and text colour ("#RRGGBB"). Two entries are equal when all their fields are, so an entry
     * is found again in a freshly loaded list.
     */
    public static class DataBean {
        /**
         * Date parts are kept as strings with no format enforced.
         */
        private String year;
        private String month;
        private String day;
        private String week;
        private String time;
        /**
         * Boxed, so an entry saved without weather reads back as null instead of 0.
         */
        private Integer weather;
        private String path;
        private String content;
        private String textColor;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Integer getWeather() {
            return weather;
        }

        public void setWeather(Integer weather) {
            this.weather = weather;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // getClass rather than instanceof, so a subclass instance never equals a plain
            // DataBean.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DataBean other = (DataBean) o;
            // Every field counts, with null equal only to null: two entries alike except for
            // textColor "#000000" and "#FF0000" are different, so editing any field makes the old
            // copy unfindable.
            return Objects.equals(year, other.year) && Objects.equals(month, other.month)
                    && Objects.equals(day, other.day) && Objects.equals(week, other.week)
                    && Objects.equals(time, other.time) && Objects.equals(weather, other.weather)
                    && Objects.equals(path, other.path) && Objects.equals(content, other.content)
                    && Objects.equals(textColor, other.textColor);
        }

        @Override
        public int hashCode() {
            // Hashes the same nine fields as equals, so equal entries land in the same bucket;
            // changing a field of an entry already held in a HashSet or as a HashMap key loses it
            // there.
            return Objects.hash(year, month, day, week, time, weather, path, content, textColor);
        }
    }
}
