/* Stand-in for the MSA SDK's IIdentifierListener (see MdidSdkHelper). */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
