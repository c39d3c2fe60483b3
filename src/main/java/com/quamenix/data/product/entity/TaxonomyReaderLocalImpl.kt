/*
 * Persists a taxonomy tree as JSON in a single file through Gson; reading parses the whole file,
 * and writing replaces its contents and reports success as a boolean.
 */
package com.quamenix.data.product.entity

import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

class TaxonomyReaderLocalImpl constructor(
  private val taxonomyTreeFile: File,
  private val gson: Gson
) : TaxonomyReaderLocal {

  override fun readTaxonomyTree(): ProductTaxonomyResult {
    return FileReader(taxonomyTreeFile).use {
      gson.fromJson(it, ProductTaxonomyResult::class.java)
    }
  }

  override fun writeTaxonomyTree(tree: ProductTaxonomyResult): Boolean {
    return try {
      // Append is false, so each write replaces the previous tree.
      val writer = FileWriter(taxonomyTreeFile, false)
      writer.use {
        gson.toJson(tree, it)
      }
      true
    } catch (e: IOException) {
      false
    }
  }
}
