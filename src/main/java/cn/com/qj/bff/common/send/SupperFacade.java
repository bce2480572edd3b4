/*
 * Base for services that call backend interfaces through the injected HtmlIBaseService, logging
 * under the runtime subclass name.
 */
package cn.com.qj.bff.common.send;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基类：经路由调用后台接口
 */
public abstract class SupperFacade {
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
