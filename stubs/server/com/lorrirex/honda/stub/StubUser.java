// Part of the backend stand-in (see BackendStub): one account as the stand-in keeps it in memory.
package com.lorrirex.honda.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubUser {
    final int userId;
    String phone;
    String password;
    String token;
    int failedLogins;
    String nickName = "";
    String picUrl = "";
    String realName = "";
    /** 1 verified, 0 under review, 2 rejected, 3 expired, 4 none. */
    int verifyStatus = 4;
    int fingerIsOpen;
    int cmdPwdIsOpen;
    String cmdPsw;
    int cmdPswErrors;
    String cmdToken;
    int agreedVersion;
    /** VINs of the bound cars, in binding order; currentVin is one of them or null. */
    final List<String> vins = new ArrayList<>();
    String currentVin;
    /** Emergency contact, or null. */
    Map<String, Object> contact;
    /** Home ("1") and company ("2") addresses by type, each a reply row. */
    final Map<String, Map<String, Object>> homeAddrs = new LinkedHashMap<>();
    final List<Map<String, Object>> bookmarks = new ArrayList<>();
    final List<Map<String, Object>> routes = new ArrayList<>();
    final List<Map<String, Object>> safeAddrs = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    /** The electronic fence (safe zone) as its reply row, or null. */
    Map<String, Object> fence;
    Map<String, Object> order;
    int chosenInsurer;
    Map<String, Object> customInsurer;

    StubUser(int userId, String phone, String password) {
        this.userId = userId;
        this.phone = phone;
        this.password = password;
    }
}
