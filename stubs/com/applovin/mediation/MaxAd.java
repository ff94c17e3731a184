/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: a loaded ad.
 */
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxAd gives the ad's unit id, format and network.
 */
public interface MaxAd {
}
