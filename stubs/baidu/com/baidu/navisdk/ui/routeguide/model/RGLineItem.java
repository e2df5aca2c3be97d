// Stand-in for the Baidu navigation SDK's RGLineItem (com.baidu.navisdk, not served): one lane of the
// lane panel; the app reads none of it.
package com.baidu.navisdk.ui.routeguide.model;

public class RGLineItem {
}
