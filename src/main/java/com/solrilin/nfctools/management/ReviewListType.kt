/*
 * Gson TypeToken subclass that captures List<Review>, so the generic element type is available
 * when deserializing.
 */
package com.solrilin.nfctools.management

import com.google.gson.reflect.TypeToken
import com.solrilin.nfctools.ui.onboard.Review

class ReviewListType : TypeToken<List<Review>>()
