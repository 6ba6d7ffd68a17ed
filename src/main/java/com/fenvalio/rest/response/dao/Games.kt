package com.fenvalio.rest.response.dao

import com.taldaro.viewer.game.asset.Asset
import com.taldaro.viewer.game.asset.ContentAsset
import com.taldaro.viewer.game.asset.EngineAsset
import com.taldaro.viewer.game.asset.ThemeAsset

/**
 * Game assets of a set of books, with their signed download URLs: engines, themes and per-book
 * contents.
 */
class Games(
    val engines: List<EngineAsset> = emptyList(),
    val themes: List<ThemeAsset> = emptyList(),
    val contents: List<ContentAsset> = emptyList()
) {
    val allGameAssets: List<List<Asset>>
        get() = listOf(engines.orEmpty(), themes.orEmpty(), contents.orEmpty())
}
