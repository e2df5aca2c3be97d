// Stand-in for the Baidu navigation SDK's BNHighwayInfo (com.baidu.navisdk, not served): a highway
// panel's contents; the app reads none of it.
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
