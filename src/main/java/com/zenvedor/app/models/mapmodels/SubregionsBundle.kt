/*
 * Wraps a list of WineRegion objects, each of which is Serializable, though the bundle itself is
 * not.
 */
package com.zenvedor.app.models.mapmodels

class SubregionsBundle(val regions: ArrayList<WineRegion>)
