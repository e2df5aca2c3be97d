// Stand-in for the Baidu navigation SDK's BNRoadCondition (com.baidu.navisdk, not served): the
// traffic of one stretch of the route; the app reads none of it.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
