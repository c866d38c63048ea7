package com.bravara.zuhauseplus.data.quatato

import androidx.annotation.Keep
import app.quatato.QuatatoConfig
import strings.StringTable
import java.util.Optional

@Keep
class QuatatoConfigModule {

    /**
     * Always returns a present Optional. Each string field is looked up from StringTable on every
     * call, and the sixth argument is fixed at 1.
     */
    fun provideQuatatoConfig(): Optional<QuatatoConfig> {
        return Optional.of(
            QuatatoConfig(
                StringTable.decodeTableString(-878372674582L),
                StringTable.decodeTableString(-964272020502L),
                StringTable.decodeTableString(-1024401562646L),
                StringTable.decodeTableString(-1183315352598L),
                StringTable.decodeTableString(-1342229142550L),
                1,
                StringTable.decodeTableString(-1410948619286L)
            )
        )
    }
}
