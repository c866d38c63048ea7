package com.bravara.zuhauseplus.data.quatato

import androidx.annotation.Keep
import app.quatato.QuatatoConfig
import androidx.lifecycle.i0_2.K
import java.util.Optional
import mode.ContractTypeMapper

@Keep
class QuatatoConfigModule {

    /**
     * Always returns a present Optional. Each string field is a hidden string (K), made on every
     * call, and the sixth argument is fixed at SDK mode 1.
     */
    fun provideQuatatoConfig(): Optional<QuatatoConfig> {
        return Optional.of(
            QuatatoConfig(
                K(-878372674582L),
                K(-964272020502L),
                K(-1024401562646L),
                K(-1183315352598L),
                K(-1342229142550L),
                ContractTypeMapper.SDK_MODE_ONE,
                K(-1410948619286L)
            )
        )
    }
}
