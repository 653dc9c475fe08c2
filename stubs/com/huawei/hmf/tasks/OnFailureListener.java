// Stand-in for the HMS task listener, which no registry serves.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
