/*
 * Immutable pair of a department's numeric id and its display title.
 */
package com.synevik.library

class DepartmentModel(val id: Int, val title: String)
