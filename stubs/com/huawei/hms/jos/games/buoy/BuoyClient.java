// Stand-in for the HMS games kit's client of that name, which no registry serves: the project calls
// none of its members.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {}
