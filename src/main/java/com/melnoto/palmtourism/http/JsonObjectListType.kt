/*
 * Carries the ArrayList<JsonObject> type for Gson, which erasure would otherwise lose.
 */
package com.melnoto.palmtourism.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class JsonObjectListType : TypeToken<ArrayList<JsonObject>>()
