package com.reyun.solar.engine.remoteconfig.info;

/**
 * One remote-config parameter, as the server sends it and as a row of se_remote_config holds it.
 * source 1 is a plain config, 2 an A/B experiment; data_status 1 marks a user default (local).
 */
public class RemoteConfigInfo {
    public String name;
    public int type;
    public Object value;
    public int source;
    /**
     * 1 for entries from UserDefaultHelper. Server entries carry what the answer says, or 0 when
     * it is absent.
     */
    public int data_status;
    public String subject_name;
    public String subject_value;
    public String group_id;
    public String entity_id;
    public int status;
}
