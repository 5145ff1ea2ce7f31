/*
 * Declares DollApi as an empty interface with no methods or constants.
 */
package com.galdelia.mypc.zhuawawa.doll.common;

public interface DollApi {
}
