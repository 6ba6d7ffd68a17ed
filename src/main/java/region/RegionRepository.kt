package region

import com.fenvalio.rest.AuthService
import com.fenvalio.rest.response.dao.Region
import retrofit2.Response

/** The regions an account can belong to, as the server lists them. */
class RegionRepository(private val authService: AuthService) {

    suspend fun getRegions(): Response<List<Region>> = authService.getRegions()
}
