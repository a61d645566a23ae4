/* Stand-in for Lottie's internals as renamed into com.belnevio.sports: a piece of drawn content of a layer. */
package com.belnevio.sports;

public interface LottieContent {
    String getName();
}
