// Stand-in for the HMS games kit's player info, which no registry serves: the project reads none of
// its fields.
package com.huawei.hms.jos.games;

public class AppPlayerInfo {}
