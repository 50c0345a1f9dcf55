/*
 * Holds one page of feedback records as a count plus a result list. The count is a string and is
 * not checked against the list size. Within this class the name FeedbackBean refers to the inner
 * class declared below, not the top-level FeedbackBean in this package.
 */
package com.calvira.salam.bean.mine;

import java.util.List;

public class CustomerFeedbackBean {
    /**
     * Kept as a string; parse it before doing arithmetic.
     */
    private String count;
    private List<FeedbackBean> result;

    public String getCount() {
        return count;
    }

    public List<FeedbackBean> getResult() {
        return result;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setResult(List<FeedbackBean> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CustomerFeedbackBean and
     * direct creation needs outer.new FeedbackBean().
     */
    public class FeedbackBean {
        private String create_time;
        private String id;
        private String qid;
        private String question_des;
        private String user_id;
        private String user_no;

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getQid() {
            return qid;
        }

        public String getQuestion_des() {
            return question_des;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_no() {
            return user_no;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setQuestion_des(String question_des) {
            this.question_des = question_des;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_no(String user_no) {
            this.user_no = user_no;
        }
    }
}
