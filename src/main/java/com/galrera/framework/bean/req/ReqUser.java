/*
 * A ReqBaseBean subtype with no fields or methods of its own.
 */
package com.galrera.framework.bean.req;

import com.galrera.framework.bean.common.ReqBaseBean;

public class ReqUser extends ReqBaseBean {
}
