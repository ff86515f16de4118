package com.brirelin.in.marketing.constructors;

/**
 * One store row of the server's lists: its seller id, seller name, shop name and status
 * ("1" once accepted).
 */
public class store {
    private String sid, sname, sshop, status;

    public store(String sid, String sname, String sshop, String status) {
        this.sid = sid;
        this.sname = sname;
        this.sshop = sshop;
        this.status = status;
    }

    public String getSid() {
        return sid;
    }

    public String getSname() {
        return sname;
    }

    public String getSshop() {
        return sshop;
    }

    public String getStatus() {
        return status;
    }
}
