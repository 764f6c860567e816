package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

/**
 * 检测是否可以生成二维码接口
 */

public class ReqCheckQrcodeLimit extends ReqBaseBean {
}
