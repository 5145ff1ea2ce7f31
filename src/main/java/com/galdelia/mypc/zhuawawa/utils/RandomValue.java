/*
 * Builds random Chinese display names: one surname character followed by one or two given-name
 * characters, drawn from either the girl or the boy pool. getAddress wraps the name in a map under
 * the key name.
 */
package com.galdelia.mypc.zhuawawa.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 随机生成用户资料（滚动播报中的虚拟用户）
 */
public class RandomValue {

    private static final String FIRST_NAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张孔曹严华金魏陶姜谢邹喻柏水窦章云苏潘葛范彭郎鲁韦昌马苗凤花方俞任袁柳鲍史唐费薛雷贺倪汤罗毕郝安常于傅齐康伍余顾孟黄";
    private static final String GIRL_NAMES = "秀娟英华慧巧美娜静淑惠珠翠雅芝玉萍红娥玲芬芳燕彩春菊兰凤洁梅琳素云莲真环雪荣爱妹霞香月莺媛艳瑞凡佳嘉琼勤珍贞莉桂娣叶璧璐娅琦晶妍茜秋珊莎锦黛青倩婷姣婉娴瑾颖露瑶怡婵雁蓓";
    private static final String BOY_NAMES = "伟刚勇毅俊峰强军平保东文辉力明永健世广志义兴良海山仁波宁贵福生龙元全国胜学祥才发武新利清飞彬富顺信子杰涛昌成康星光天达安岩中茂进林有坚和彪博诚先敬震振壮会思群豪心邦承乐绍功松善厚庆磊民友裕河哲江超浩亮政谦亨奇固之轮翰朗伯宏言";

    /**
     * One shared Random serves every call.
     */
    private static final Random RANDOM = new Random();

    /**
     * 随机用户资料，"name" 为随机中文姓名
     */
    public static Map<String, String> getAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("name", getChineseName());
        return map;
    }

    private static String getChineseName() {
        StringBuilder name = new StringBuilder();
        name.append(FIRST_NAMES.charAt(RANDOM.nextInt(FIRST_NAMES.length())));
        // All given-name characters of one name come from the same pool.
        String given = RANDOM.nextBoolean() ? GIRL_NAMES : BOY_NAMES;
        // The coin flip is even, so about half the names have two characters and half have three.
        int length = RANDOM.nextBoolean() ? 1 : 2;
        for (int i = 0; i < length; i++) {
            name.append(given.charAt(RANDOM.nextInt(given.length())));
        }
        return name.toString();
    }
}
