package app.mapper

import r.ErrorModel

/**
 * Lets a held mapper map an error the way [ApiResponseMapper.toErrorModel] does.
 */
fun ApiResponseMapper.toErrorModel(error: Throwable): ErrorModel = ApiResponseMapper.toErrorModel(error)
