/*
 * String keys that name broadcasts, shared so that sender and receiver use the same text. Each
 * value is its constant's name in upper snake case. Keys must stay distinct, or one broadcast
 * would reach another's receivers.
 */
package com.lorrirex.honda.config;

public class BroadcastKey {
    public static final String changePagerKey="CHANGE_PAGER_KEY";

    public static final String locationChangePagerKey="LOCATION_CHANGE_PAGER_KEY";
    /**
     * 围栏控制广播key
     */
    public static final String fenceControlKey="FENCE_CONTROL_KEY";
    public static final String homeOnClickRemind = "HOME_ON_CLICK_REMIND";
    /**
     * 消息中心Item 选中变化点击效果 BroadcastKey
     */
    public static final String refreshMessageCenterItem = "REFRESH_MESSAGE_CENTER_ITEM";
    /**
     * 消息中心Item 点击事件 BroadcastKey
     */
    public static final String messageCenterItemClick = "MESSAGE_CENTER_ITEM_CLICK";

    public static final String showLogOutDialog="SHOW_LOG_OUT_DIALOG";

}
