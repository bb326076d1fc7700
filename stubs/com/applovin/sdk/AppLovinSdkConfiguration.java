// Stand-in for the AppLovin SDK class AppLovinSdkConfiguration: the configuration handed to the
// initialization listener. The app only checks it is not null.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
