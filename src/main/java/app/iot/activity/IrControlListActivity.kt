/*
 * Shows a searchable list chosen by the CategoryId extra: "3" requests a province list, "33"
 * requests the cities for the ProvinceCode extra, and any other value requests the IR brand list
 * for that category. Each branch sets the subtitle, builds signed request parameters, and passes
 * the request through AppLinkUtils.autoDisposeSingle, tied to this activity, to its own observer.
 * The RecyclerView and search box are set up after the request starts. Typing filters allItems
 * into the shared adapter, so search shows nothing until allItems holds data.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import java.util.ArrayList
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.IrSelectAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.IrConfigBean
import zhy.iot.bean.IrSelectBean
import zhy.iot.databinding.ActivityIrControlListBinding

class IrControlListActivity: BaseBindingActivity<ActivityIrControlListBinding>(ActivityIrControlListBinding::inflate) {

    var irConfig: IrConfigBean? = null
    /**
     * The full unfiltered list that search filters from; it stays null until something assigns it.
     */
    var allItems: ArrayList<IrSelectBean>? = null
    /**
     * The one adapter the RecyclerView shows, and the target of every search result.
     */
    val adapter = IrSelectAdapter()

    var categoryId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)

        // A missing extra becomes an empty string, which falls to the brand-list branch and sends
        // an empty category_id.
        categoryId = intent.getStringExtra("CategoryId") ?: ""
        // The safe cast leaves irConfig null when the extra is absent or is not an IrConfigBean.
        irConfig = intent.getSerializableExtra("IrConfigBean") as? IrConfigBean

        if (categoryId == "3"){
            val title = getString(R.string.ir_province_list)
            TitleBarUtils.setSubTitle(this,title, null)
            val service = RetrofitClient.getInstance().retrofit.create(
                ApiService::class.java)
            val paramBuilder = SignedParams()
            paramBuilder.putParam("userid", BaseApplication.getUserId())
            AppLinkUtils.autoDisposeSingle(service.getProvinceList(paramBuilder.buildSignedParams()),this)
                .subscribe(IrControlListObserver(this))

        }else if (categoryId == "33"){
            val title = getString(R.string.ir_city_list)
            TitleBarUtils.setSubTitle(this,title, null)

            // The province code is read only in this branch and is empty when the extra is
            // missing.
            val provinceCode = intent.getStringExtra("ProvinceCode") ?: ""
            val service = RetrofitClient.getInstance().retrofit.create(
                ApiService::class.java)
            val paramBuilder = SignedParams()
            AppLinkUtils.autoDisposeSingle(service.getCityList(
                anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, paramBuilder, "userid", "province_code", provinceCode)),this)
                .subscribe(IrControlListCityObserver(this))
        }else {
            val title = getString(R.string.ir_device_brand_list)
            TitleBarUtils.setSubTitle(this,title, null)
            val service = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            val paramBuilder = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication,paramBuilder,"userid")
            paramBuilder.putParam("category_id",categoryId)
            AppLinkUtils.autoDisposeSingle(service.getIrBrandList(paramBuilder.buildSignedParams()),this)
                .subscribe(IrControlListLoadObserver(this))
        }
        binding.rvIrList.layoutManager = LinearLayoutManager(this)
        // One 6dp value, converted to pixels, is passed for both spacing arguments.
        val spacing = DensityUtils.dpToPx(6f)
        binding.rvIrList.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))
        binding.rvIrList.adapter = adapter


        // The SearchView's inner EditText is found by its AppCompat id so its hint and text can be
        // turned white.
        val searchEditText =
            binding.rvIrSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setHintTextColor(Color.WHITE)
        searchEditText.setTextColor(Color.WHITE)

        binding.rvIrSv.setOnQueryTextListener(object :SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already runs on every text
                // change.
                KeyboardUtils.hideKeyboard(this@IrControlListActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null text puts the whole list back.
                if (newText == null) {
                    adapter.setNewData(allItems as MutableList<Any>?)
                } else {
                    // The filter reads the SearchView's current query, not newText, and lowercases
                    // both sides. For example, "ge" matches "General", and an item with a null
                    // name never matches. If allItems is null, the result is null and the adapter
                    // gets null.
                    val filteredModelList = allItems?.filter {
                        it.name?.lowercase()?.contains(
                            binding.rvIrSv.query.toString().lowercase(),
                            ignoreCase = false
                        ) == true
                    } as ArrayList<IrSelectBean>?
                    adapter.setNewData(filteredModelList as MutableList<Any>?)
                }
                // The whole list is redrawn after each replacement.
                adapter.notifyDataSetChanged()
                return true
            }
        })
    }


    companion object Launcher{
        /**
         * The extra keys must match the ones onCreate reads. provinceCode is used only when
         * categoryId is "33".
         */
        fun start(context: Context,irConfig: IrConfigBean?,categoryId: String?,provinceCode: String){
            val intent = Intent(context,IrControlListActivity::class.java)
            intent.putExtra("IrConfigBean",irConfig)
            intent.putExtra("CategoryId",categoryId)
            intent.putExtra("ProvinceCode",provinceCode)
            context.startActivity(intent)
        }

    }
}
