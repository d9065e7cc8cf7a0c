/*
 * Public fields hold totals, a score and fault count, times, and one nested entry per item in
 * detectionResultList.
 */
package com.lorrirex.honda.model.response;

import java.io.Serializable;
import java.util.List;

public class CarCheckResponse extends BaseResponse {
    public int total;
    public int score;
    public int faults;
    public String date;
    public int timestamp;
    public Object uploadTime;
    public long uploadTimestamp;
    public List<DetectionResultListBean> detectionResultList;

    /**
     * Declares Serializable itself, because being nested in a serializable class does not make it
     * serializable.
     */
    public static class DetectionResultListBean implements Serializable{

        public int id;
        public String remark;
        public int score;
        public int status;
        public List<String> detailRemark;
        public String name;
        public String statusName;
        public String icon;
    }
}
