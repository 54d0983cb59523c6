/*
 * One trigger rule: a metric type, its thresholds and a calculation mode. getTypeIndex maps the
 * type to an index, and isValid rejects thresholds left at their default of -1.
 */
package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

@Keep
public class RuleUnit {
    public static final String TYPE_IPU = "IPU";
    public static final String TYPE_ECPM = "ECPM";
    public static final String TYPE_ECPM_AND_SHOW = "ECPM_AND_SHOW";
    public static final String TYPE_LTV = "LTV";

    public static final String CAL_AVG = "average";
    public static final String CAL_ANY = "any";

    /**
     * The index order differs from the string constants above: LTV is 2 and ECPM_AND_SHOW is 3.
     */
    public static final int INDEX_IPU = 0;
    public static final int INDEX_ECPM = 1;
    public static final int INDEX_LTV = 2;
    public static final int INDEX_ECPM_AND_SHOW = 3;

    // 类型 ipu、ecpm、ltv、ecpm_and_show
    public String type;
    // 规则阈值，type不为[ecpm_and_show]时生效
    public float threshold = -1;
    // ecpm 阈值
    public float ecpm_threshold = -1;
    // 广告展示阈值,type为[ecpm_and_show]生效
    public int ad_show_threshold = -1;
    // 计算方式 average、any
    public String calculation = "";

    public int getTypeIndex(){
        // A null type throws here; isValid rejects a null type, so check it first.
        if (type.equals(TYPE_IPU)) return INDEX_IPU;
        else if (type.equals(TYPE_ECPM)) return INDEX_ECPM;
        else if (type.equals(TYPE_LTV)) return INDEX_LTV;
        else if (type.equals(TYPE_ECPM_AND_SHOW)) return INDEX_ECPM_AND_SHOW;
        // The match is case-sensitive, so "ipu" also maps to -1.
        return -1;
    }

    public boolean isValid() {
        if (type == null || type.isEmpty()) return false;
        // For example, ad_show_threshold -1 fails even with ecpm_threshold 0.5; all other types,
        // unknown ones included, pass whenever threshold >= 0.
        if (type.equals(TYPE_ECPM_AND_SHOW)) {
            return ecpm_threshold >= 0 && ad_show_threshold >= 0;
        } else {
            return threshold >= 0;
        }
    }

    @Override
    public String toString() {
        return "RuleUnit{" +
                "type='" + type + '\'' +
                ", threshold=" + threshold +
                ", ecpm_threshold=" + ecpm_threshold +
                ", ad_show_threshold=" + ad_show_threshold +
                ", calculation='" + calculation + '\'' +
                '}';
    }
}
