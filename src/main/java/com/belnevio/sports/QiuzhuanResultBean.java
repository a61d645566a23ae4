package com.belnevio.sports;

/**
 * The answer to a ticket exchange (/qiutx-integral/integral/exchange).
 */
public class QiuzhuanResultBean {
}
