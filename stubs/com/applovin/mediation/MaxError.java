/*
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: why an ad failed.
 */
package com.applovin.mediation;

/**
 * Memberless, unlike the SDK's.
 */
public interface MaxError {
}
