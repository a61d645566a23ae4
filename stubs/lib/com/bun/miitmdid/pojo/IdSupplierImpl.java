/* Stand-in for the MSA SDK's IdSupplierImpl: the supplier of a failed call, with no ids. */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public String getOAID() {
        return "";
    }
}
