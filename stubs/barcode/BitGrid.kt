// ZXing's BitMatrix under the renamed name that app.util.DebugLogger uses (R8 merged ZXing's grid sampler into it).
package barcode

typealias BitGrid = com.google.zxing.common.BitMatrix
