/*
 * Wraps a list of Variety objects in a single holder that isn't Serializable.
 */
package com.zenvedor.app.models.mapmodels

class VarietiesBundle(val varieties: ArrayList<Variety>)
