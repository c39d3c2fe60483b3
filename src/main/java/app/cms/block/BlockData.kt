package app.cms.block

/** The layout data of one block of a CMS page or list (banner, title, product list ...). */
abstract class BlockData
