/*
 * Plain String-to-Object HashMap; callers read values by key and cast them.
 */
package cn.com.qj.bff.domain.rs;

import java.util.HashMap;

/**
 * 商品规则过滤结果：按键取值
 */
public class RsGoodsRtagReDomain extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
