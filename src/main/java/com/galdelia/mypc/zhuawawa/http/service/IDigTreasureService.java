/*
 * Declares a service interface with no methods, so it defines no requests.
 */
package com.galdelia.mypc.zhuawawa.http.service;

public interface IDigTreasureService {
}
