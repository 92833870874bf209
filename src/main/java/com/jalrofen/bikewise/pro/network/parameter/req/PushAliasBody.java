package com.jalrofen.bikewise.pro.network.parameter.req;

/**
 * No constructor is declared, so all three fields start null.
 */
public class PushAliasBody {

    public String userId;//  true string    是    用户ID
    public String alias; //        string    是    Alias
    public String id; //        string    是    id
}
