package com.brirelin.in.marketing.constructors;

/**
 * A store assigned to this marketing person; it has the same fields as an uploaded store.
 */
public class assign_store extends store {

    public assign_store(String sid, String sname, String sshop, String status) {
        super(sid, sname, sshop, status);
    }
}
