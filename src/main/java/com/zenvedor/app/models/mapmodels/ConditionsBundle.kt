/*
 * Wraps a list of Condition objects in one holder, which, unlike Condition itself, isn't
 * Serializable.
 */
package com.zenvedor.app.models.mapmodels

class ConditionsBundle(val conditions: ArrayList<Condition>)
