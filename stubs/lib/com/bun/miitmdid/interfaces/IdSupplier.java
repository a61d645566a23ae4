/* Stand-in for the MSA SDK's IdSupplier (see MdidSdkHelper). */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
