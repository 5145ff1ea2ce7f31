package com.galdelia.mypc.zhuawawa.base.base;

/**
 * BaseApplication registers BASIC_DOLL, BASIC_POST and HttpUrl.BASIC_QUN with RetrofitUrlManager under
 * the keys DOLL_DOMAIN_NAME, POST_DOMAIN_NAME and GROUP_DOMAIN_NAME.
 */
public interface BaseApi {
    /**
     * =============== 域名配置 ===============
     */
    String DOLL_DOMAIN_NAME = "doll";//玩偶娃娃
    String BASIC_DOLL = "https://api.doll.example/";//玩偶娃娃
    String POST_DOMAIN_NAME = "post";
    String BASIC_POST = "https://post.api.main.service.example/";
    String GROUP_DOMAIN_NAME = "group";


}
